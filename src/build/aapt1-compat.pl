#!/usr/bin/perl
# Rewrites res/ folders made for aapt2 (AAR res/, the app's res copy) IN PLACE so that Debian's aapt (aapt1,
# linked against the API 29 framework-res.apk) accepts them.   Usage: perl aapt1-compat.pl RESDIR...
use strict; use warnings; use File::Path qw(remove_tree);
my $maxApi = $ENV{AAPT_MAX_API} // 29;          # API level of /usr/share/android-framework-res/framework-res.apk
my (%macro, @files);
for my $res (@ARGV) {
  for my $dir (glob("$res/*")) {                 # folders for newer APIs (values-v31, color-v31, ...) refer to
    if ($dir =~ /-v(\d+)(?:-|$)/ && $1 > $maxApi) { remove_tree($dir); next; }   # framework items aapt1 lacks
    push @files, glob("$dir/*.xml");
  }
}
for my $f (grep { m{/values[^/]*/[^/]+\.xml$} } @files) {   # pass 1: collect <macro> definitions (aapt2-only)
  open my $fh, '<', $f or die "$f: $!"; local $/; my $s = <$fh>; close $fh;
  $macro{$1} = $2 while $s =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}gs;
}
for my $f (@files) {
  open my $fh, '<', $f or die "$f: $!"; local $/; my $s = <$fh>; close $fh; my $o = $s;
  if ($f =~ m{/values[^/]*/[^/]+$}) {
    $s =~ s{<macro\s+name="[^"]+"\s*>.*?</macro>\s*}{}gs;                     # drop macro definitions
    $s =~ s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;          # <id/> -> <item type="id"/>
    $s =~ s{<dimen\s+name="([^"]+)"\s*>\s*([-0-9.]+%p?)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g; # no % in <dimen>
    $s =~ s{<attr\b([^>]*)>}{ my $a = $1; $a =~ s/\s+format="[^"]*"// if $a =~ /name="android:/; "<attr$a>" }ge;
  } else {
    $s =~ s{="\@id/}{="\@+id/}g;                 # aapt1 rejects forward references to ids defined later in a file
  }
  $s =~ s{\@macro/([A-Za-z0-9_.]+)}{ exists $macro{$1} ? $macro{$1} : die "unknown macro $1 in $f\n" }ge;
  if ($s ne $o) { open my $w, '>', $f or die "$f: $!"; print $w $s; close $w; }
}
